/* Stand-in for MATLAB's CompletionObserver: told when a call to MATLAB is done. */
package com.mathworks.jmi;

public interface CompletionObserver {
    void completed(int status, Object result);
}
