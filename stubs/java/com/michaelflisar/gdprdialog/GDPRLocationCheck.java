// Stand-in for GDPRDialog (not served by any registry): location check kinds (kept in the setup, never run here).
package com.michaelflisar.gdprdialog;

public enum GDPRLocationCheck {
    INTERNET,
    TELEPHONY_MANAGER,
    TIMEZONE,
    LOCALE;

    public static final GDPRLocationCheck[] DEFAULT_WITH_FALLBACKS =
            {INTERNET, TELEPHONY_MANAGER, TIMEZONE, LOCALE};
}
