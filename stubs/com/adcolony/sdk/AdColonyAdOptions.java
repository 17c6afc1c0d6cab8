// Stand-in for AdColony's AdColonyAdOptions.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
