/*
 * One method with no arguments and no result, onFinished, for reporting that work has ended.
 */
package ads.client;

public interface Callback {
    void onFinished();
}
