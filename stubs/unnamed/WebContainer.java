/*
 * Stand-in for the ad SDK's web container type (the SDK is not served): the view that hosts
 * a page and its JavaScript bridge.
 */
package unnamed;

public interface WebContainer {
}
