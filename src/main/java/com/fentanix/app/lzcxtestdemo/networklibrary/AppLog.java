/*
 * Debug logging helpers that write to Android Logcat. sout is the usual entry point: while isDebug
 * is on, it passes the text to printJson, which frames it between border lines and pretty-prints
 * it first if it starts with { or [. sout then logs the raw text once more with Log.e. soutArrs
 * chooses a printer by collection type, and each printer sends its lines back through sout. putLog
 * instead cuts long text into 2500-character pieces. isDebug is shared mutable static state, so
 * setDebug(false) silences sout and everything routed through it, but not putLog, printJson or
 * printLine called directly.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLog {
    public static final String TAG = "AppLog";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * This is the piece size for putLog. It is also the step by which the next cut point grows, so
     * changing it changes how many pieces a long message becomes.
     */
    private static int LOG_MAXLENGTH = 2500;
    /**
     * This flag is read on every sout call. It is public, so it can be flipped directly as well as
     * through setDebug.
     */
    public static boolean isDebug = true; // Log输出开关

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 判断当前应用是否是debug状态
     */
    public static boolean isApkDebugable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the app's flags. Any exception while reading them,
        // including a NullPointerException from a null context, is swallowed and reported as
        // false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Routes to the two-argument form under the fixed tag net.
     */
    public synchronized static void sout(String text) {
        sout("net", text);
    }

    public static void sout(String TAG, String text) {
        if (isDebug) {
            // printJson writes the framed copy at verbose level, and the Log.e call after it
            // repeats the raw text at error level, so every message shows up twice.
            printJson(TAG, text, "");
            Log.e(TAG, text);
        }
    }

    // 太长的问题
    public static void putLog(String tag, String info) {
        // Worked example with 6000 characters: round 0 logs [0,2500) under tag+"0"; round 1 logs
        // [2500,5000) under tag+"1"; round 2 finds 6000 <= 7500 and logs the rest from index 5000
        // under the plain tag, with the tag and three spaces prefixed. Because maxCount caps the
        // loop at 100 rounds, at most 250,000 characters are logged. An empty string logs just the
        // prefix, and a null info throws.
        int length = info.length();
        int countSize = LOG_MAXLENGTH; // 每次输出2500个
        int maxCount = 100; // 表示允许输出的条目，超过这个数量后，不再输出
        int j = 0;
        int tempStart = 0;//当前片段的起始下标
        int tempEnd = countSize;//当前片段的结束下标


        for (int i = 0; i < maxCount; i++) {
            if (length <= countSize) {//总长度不超过当前上限时整体输出
                Log.v(tag, tag + "   " + info.substring(tempStart));
                break;
            }
            String subTag = tag + j;
            String subMax = info.substring(tempStart, tempEnd);
            Log.v(subTag, subMax);
            countSize = countSize + LOG_MAXLENGTH;
            tempStart = tempEnd;
            tempEnd = countSize;
            j++;
        }
    }

    /**
     * 接口返回值，用于解析输出显示
     */
    public static void soutArrs(Object args) {
        // ArrayList is tested before List, and both print the same way. The isArray branch casts
        // to Object[], so a primitive array such as int[] throws ClassCastException. A null args
        // fails at getClass(). Both exceptions are caught and their message is logged. A type that
        // matches no branch prints nothing.
        try {
            if (args instanceof ArrayList) {        // ArrayList
                printArrayList((ArrayList) args);
            } else if (args instanceof List) {      // List
                printList((List) args);
            } else if (args instanceof HashMap) {   // HashMap
                printHashMap((HashMap) args);
            } else if (args instanceof SparseArray) {               //SparseArray
                printSparseArray((SparseArray) args);
            } else if (args.getClass().isArray()) { // 数组
                printArray((Object[]) args);
            } else if (args instanceof ConcurrentHashMap) { //ConcurrentHashMap
                printConcurrentHashMap((ConcurrentHashMap) args);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sout(e.getMessage());
        }
    }

    //复杂数组的解析
    public static void printArray(Object[] args) throws Exception {
        // Each element gets its own sout call and so its own framed block. A null element throws
        // from toString, and that exception propagates to the caller, where soutArrs catches it.
        sout("数组大小 : " + args.length);
        for (Object object : args) {
            sout(" " + object.toString());
        }
    }

    //复杂数组的解析
    public static void printConcurrentHashMap(ConcurrentHashMap<String, Object> args) throws Exception {
        sout("数组大小 : " + args.size());
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            sout("key = " + entry.getKey() + "; value = " + entry.getValue());
        }
    }

    //复杂数组的解析
    public static void printSparseArray(SparseArray args) throws Exception {
        sout("数组大小 : " + args.size());
        for (int i = 0; i < args.size(); i++) {
            sout("key = " + args.keyAt(i) + " ; value = " + args.valueAt(i));
        }
    }

    //复杂数组的解析
    public static void printHashMap(HashMap args) throws Exception {
        sout("数组大小 : " + args.size());
        Set<Map.Entry<String, Object>> hashMaps = args.entrySet();
        for (Map.Entry<String, Object> entry : hashMaps) {
            // This calls toString explicitly, so a null key or value, which HashMap allows, throws
            // and stops the listing partway through.
            sout("Key = " + entry.getKey().toString() + "; value = " + entry.getValue().toString());
        }
    }


    //复杂数组的解析
    public static void printList(List args) throws Exception {
        sout("数组大小 : " + args.size());
        for (int i = 0; i < args.size(); i++) {
            sout("Key = " + i + " ; value = " + args.get(i).toString());
        }
    }

    //复杂数组的解析
    public static void printArrayList(ArrayList args) throws Exception {
        sout("数组大小 : " + args.size());
        for (int i = 0; i < args.size(); i++) {
            sout("Key = " + i + " ; value = " + args.get(i).toString());
        }
    }

    /**
     * Draws the top border when isTop is true and the bottom border otherwise, framing the lines
     * printJson writes between them.
     */
    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.v(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.v(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    /**
     * Pretty-prints msg with four-space indentation when it parses as a JSON object or array, and
     * falls back to the raw text on JSONException. headString plus a line separator is then
     * prepended, so with the empty header that sout passes, the first framed line is just the ║
     * prefix. The result is split on the system line separator, and each piece is logged between
     * the two borders.
     */
    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        printLine(tag, true);
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.v(tag, "║ " + line);
        }
        printLine(tag, false);
    }
}
