// Stand-in for the AdCOM protobuf (Appodeal/BidMachine) class com.explorestack.protobuf.adcom.Ad: only the members this library calls.
package com.explorestack.protobuf.adcom;

public class Ad {
    public Display display;
    public Video video;

    public Display getDisplay() {
        return display;
    }

    public Video getVideo() {
        return video;
    }

    public static class Display {
        public Banner banner;

        public Banner getBanner() {
            return banner;
        }

        public static class Banner {
        }
    }

    public static class Video {
    }
}
