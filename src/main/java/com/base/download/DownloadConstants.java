/*
 * Declares no constants or members; the class body is empty.
 */
package com.base.download;

public class DownloadConstants {
}
