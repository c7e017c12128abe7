// Stand-in for FML.
package net.minecraftforge.fml.common.eventhandler;
public class Event {
}
