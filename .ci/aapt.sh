# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote the
# AAR files (compile + test scope, transitive, in dependency order) to target/aars.txt.
# Explodes each AAR, puts its classes.jar (+ libs/*.jar) into target/classes, and runs aapt:
# R.java for the app and every library package -> target/generated-sources/r,
# resources + assets -> target/app.ap_ (read by Robolectric via test_config.properties).
set -euo pipefail
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
cd "$(dirname "$0")/.."
rm -rf target/aars target/generated-sources/r
mkdir -p target/aars target/classes target/generated-sources/r
IFS=: read -r -a aars <<< "$(< target/aars.txt)"
res=(-S src/main/res) pkgs=()
for aar in "${aars[@]}"; do
  d=target/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}" | tr -s ':' | sed 's/^://;s/:$//')"
