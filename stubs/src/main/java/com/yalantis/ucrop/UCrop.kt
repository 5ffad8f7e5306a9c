/*
 * Stand-in for uCrop's result codes. The app crops on its own screen; callers only compare an
 * activity result against RESULT_ERROR (RESULT_FIRST_USER + 95 = 96).
 */
package com.yalantis.ucrop

class UCrop private constructor() {
    companion object {
        const val RESULT_ERROR = 96
    }
}
