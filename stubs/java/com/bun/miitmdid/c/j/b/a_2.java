// Stand-in for the MSA OAID (miit mdid) SDK's obfuscated class a_2 (not served by any registry, not rebuilt): only the type this app's copy of b_2 names; its native code fills b_2's fields.
package com.bun.miitmdid.c.j.b;

class a_2 {
}
