// Stand-in for the BidMachine SDK class io.bidmachine.protobuf.RequestExtension: only the members this library calls.
package io.bidmachine.protobuf;

public class RequestExtension {
    public String sellerId;

    public String getSellerId() {
        return sellerId;
    }
}
