// Stand-in for the BadgeView library's Badge: a number or dot shown on a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /**
     * A positive number is shown (above 99 as "99+"), a negative one shows a dot, 0 hides the badge.
     */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
