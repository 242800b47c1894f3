// Stand-in for CameraX's frame metadata: the rotation the app reads.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
