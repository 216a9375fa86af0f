/*
 * Generic reply envelope filled by Gson: a done flag, a typed result, and an ApiMessage error that
 * BaseCallback shows when done is false.
 */
package app.webservice;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {
    @SerializedName("error")
    private ApiMessage error;
    @SerializedName("result")
    private T result;
    @SerializedName("done")
    private boolean done;

    public final ApiMessage getError() {
        return this.error;
    }

    public final T getResult() {
        return this.result;
    }

    public final boolean isDone() {
        return this.done;
    }
}
