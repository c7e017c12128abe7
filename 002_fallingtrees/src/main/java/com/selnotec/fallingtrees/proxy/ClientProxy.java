/*
 * Adds nothing of its own; clients get CommonProxy's handler registration.
 */
package com.selnotec.fallingtrees.proxy;

public class ClientProxy extends CommonProxy {
}
