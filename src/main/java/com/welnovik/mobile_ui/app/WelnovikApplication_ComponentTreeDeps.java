/*
 * An empty final class with no fields, methods or state of its own.
 */
package com.welnovik.mobile_ui.app;

public final class WelnovikApplication_ComponentTreeDeps {
}
