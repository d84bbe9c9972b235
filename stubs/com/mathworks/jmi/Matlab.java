/*
 * Stand-in for the MATLAB engine, which is not rebuilt here. It prints each
 * call on standard output, as one line, and answers as hdftoolswitchyard does
 * after a successful import.
 */
package com.mathworks.jmi;

import java.lang.reflect.Array;

public class Matlab {

    public void fevalConsoleOutput(String function, Object[] args, int nargout,
                                   CompletionObserver observer) {
        StringBuffer call = new StringBuffer(function + "(");
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(format(args[i]));
        }
        System.out.println(call.append(")"));

        // reply: status IMPORT_SUCCESS, metadata flag (1 = no metadata), no warning
        boolean metadata = new Integer(1).equals(args[1]);
        observer.completed(0, new Object[] {new Double(2), new Double(metadata ? 0 : 1), ""});
    }

    private static String format(Object arg) {
        if (arg instanceof String) {
            return "'" + arg + "'";
        }
        if (arg == null || !arg.getClass().isArray()) {
            return String.valueOf(arg);
        }
        boolean cell = arg instanceof Object[];
        StringBuffer s = new StringBuffer(cell ? "{" : "[");
        for (int i = 0; i < Array.getLength(arg); i++) {
            s.append(i == 0 ? "" : cell ? ", " : " ").append(format(Array.get(arg, i)));
        }
        return s.append(cell ? "}" : "]").toString();
    }
}
