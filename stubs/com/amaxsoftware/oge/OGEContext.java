// Stand-in for the engine's OGE context: here it only keeps the values handed to it by key.
package com.amaxsoftware.oge;

import java.util.HashMap;

public class OGEContext extends HashMap<String, Object> {
}
