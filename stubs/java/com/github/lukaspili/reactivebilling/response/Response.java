// Stand-in for ReactiveBilling (not served by any registry): a billing result code (0 = success).
package com.github.lukaspili.reactivebilling.response;

public class Response {

    private final int responseCode;

    public Response(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }
}
