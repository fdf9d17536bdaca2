// Stand-in for BRV (com.drake.brv), not served: where dividerSpace puts its gaps.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Between rows (between items of a linear list, along its orientation). */
    HORIZONTAL,

    /** Between rows and between columns of a grid. */
    GRID
}
