// Stand-in for CameraX's use case: what a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
}
