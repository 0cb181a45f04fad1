/*
 * Marks a log output target as a type of LogPrinter.
 */
package cn.ixvero.log;

public interface LogLocation extends LogPrinter {
}
