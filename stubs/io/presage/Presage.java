// Stand-in for the Ogury (Presage) SDK class io.presage.Presage: only the members this library calls.
package io.presage;

public class Presage {
}
