// Stand-in for the Baidu map SDK: suggestions for ambiguous addresses (never made here).
package com.baidu.mapapi.search.route;

public class SuggestAddrInfo {
}
