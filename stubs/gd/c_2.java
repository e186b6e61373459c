// Stand-in for the Unity SCAR ad metadata; a is the placement id.
package gd;

public class c_2 {
    public String a;
}
