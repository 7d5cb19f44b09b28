/*
 * Empty marker class with no fields, methods or behaviour of its own.
 */
package bribelia.networkanalayzer.datausage.networkswitch;

public final class MyApp_ComponentTreeDeps {
}
