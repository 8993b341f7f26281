/*
 * Concrete Tag that can pass through Android Parcels. It writes the id and then the text, and
 * reads them back in the same order.
 */
package com.belmera.trumptweets.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Tag extends $AutoValue_Tag {

  public static final Parcelable.Creator<AutoValue_Tag> CREATOR
      = new Parcelable.Creator<AutoValue_Tag>() {
    @Override
    public AutoValue_Tag createFromParcel(Parcel in) {
      // Reads must match writeToParcel's order: the int first, then the string.
      return new AutoValue_Tag(
          in.readInt(),
          in.readString()
      );
    }

    @Override
    public AutoValue_Tag[] newArray(int size) {
      return new AutoValue_Tag[size];
    }
  };

  AutoValue_Tag(
      int tag_id,
      String tag) {
    super(tag_id, tag);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getTagId());
    dest.writeString(getTag());
  }

  @Override
  public int describeContents() {
    // Reports no special parcel contents.
    return 0;
  }

}
