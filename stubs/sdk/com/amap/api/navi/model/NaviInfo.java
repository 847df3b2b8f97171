// Stand-in for the AMap SDK class NaviInfo (com.amap.api.navi.model.NaviInfo): what is left of the route, in metres and seconds.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStepRetainDistance;
    private final String nextRoadName;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStepRetainDistance, String nextRoadName) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
