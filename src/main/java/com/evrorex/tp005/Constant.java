/*
 * Shared app name and backend base URL; server is not final, so tests repoint it at runtime.
 */
package com.evrorex.tp005;

public class Constant {
	public static String appName = "tp005";
	// 后台地址，默认本机
	public static String server = "http://localhost:8080/";
}
