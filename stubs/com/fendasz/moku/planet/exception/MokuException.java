// Stand-in for the Moku offerwall SDK's MokuException (com.fendasz.moku.planet.exception). The offerwall is not rebuilt.
package com.fendasz.moku.planet.exception;

public class MokuException extends Exception {
    public MokuException(String message) {
        super(message);
    }
}
