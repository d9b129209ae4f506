// Stand-in for XPopup's PopupAnimation: the animation choice (the stand-in never animates).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
