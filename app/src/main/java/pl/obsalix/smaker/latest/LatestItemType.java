package pl.obsalix.smaker.latest;

public enum LatestItemType {
    Content, Ad;
}
