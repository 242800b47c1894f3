// Stand-in for the Adjust SDK's log levels: only the level the app sets.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
