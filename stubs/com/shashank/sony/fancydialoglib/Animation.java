// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry here serves.
package com.shashank.sony.fancydialoglib;

/**
 * Only POP is defined in this stub, while the library also offers SIDE and SLIDE.
 */
public enum Animation {
    POP
}
