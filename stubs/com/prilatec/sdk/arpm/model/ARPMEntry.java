// Stand-in for the mediation core's ARPMEntry: the label data handed to an adapter with each load.
package com.prilatec.sdk.arpm.model;

public class ARPMEntry {
}
