/*
 * An empty class with no fields or methods; only its type distinguishes it.
 */
package com.AlvaTix.event;

public class FreshTemporaryLeEvent {
}
