// Stand-in for the codbking date picker's OnSureLisener (com.codbking.widget): the chosen date was confirmed.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
