/*
 * SingletonC implements this, so the root component injects MyApp's fields.
 */
package bribelia.networkanalayzer.datausage.networkswitch;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
