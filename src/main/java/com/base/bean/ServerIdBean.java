/*
 * BaseBean typed with ServerIdData as its type argument, adding no members of its own.
 */
package com.base.bean;

public class ServerIdBean extends BaseBean<ServerIdData> {
}
