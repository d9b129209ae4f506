// Stand-in for XPopup's XPopup: the builder that hands its options to a popup and returns it for show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean hasShadowBg, dismissOnTouchOutside, dismissOnBackPressed;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(Boolean b) {
            hasShadowBg = b;
            return this;
        }

        /** Kept for the callers; the stand-in draws no blur. */
        public Builder hasBlurBg(boolean b) {
            return this;
        }

        /** Kept for the callers; the stand-in shows and hides without animation. */
        public Builder popupAnimation(PopupAnimation a) {
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean b) {
            dismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean b) {
            dismissOnBackPressed = b;
            return this;
        }

        /** Kept for the callers; the window's own soft-input handling applies. */
        public Builder moveUpToKeyboard(Boolean b) {
            return this;
        }

        /** Kept for the callers; the stand-in's popups are never dragged. */
        public Builder enableDrag(boolean b) {
            return this;
        }

        /** Gives the options set so far to the popup. */
        public BasePopupView asCustom(BasePopupView popup) {
            if (hasShadowBg != null) popup.hasShadowBg = hasShadowBg;
            if (dismissOnTouchOutside != null) popup.dismissOnTouchOutside = dismissOnTouchOutside;
            if (dismissOnBackPressed != null) popup.dismissOnBackPressed = dismissOnBackPressed;
            return popup;
        }

        public LoadingPopupView asLoading() {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context));
        }
    }
}
