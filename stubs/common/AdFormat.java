// Stand-in for the Unity Ads SDK's SCAR error handler.
package common;

public interface AdFormat<T> {
    void handleError(T error);
}
