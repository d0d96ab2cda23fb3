package ru.quasano.sdk.fines.presentation.qrcodescanner.graphics

/**
 * Size of one NV21 preview frame and its rotation as a FirebaseVisionImageMetadata ROTATION_*
 * value (0 to 3, in quarter turns).
 */
data class CameraFrameInfo(
    val width: Int,
    val height: Int,
    val rotation: Int
)
