/*
 * Command-line entry point that prints a fixed version string to standard output.
 */
package phom.tuoi.com;

public class GetVersionCode {

    public static void main(String[] args) {
        System.out.println("3.3.8");
    }

}
