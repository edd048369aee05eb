// Stand-in for the engine's ShaderProgram. There is no GL: it keeps its
// vertex and fragment sources and the uniform values set on it, and draws nothing of its own.
package com.badlogic.gdx.graphics.glutils;

import java.util.HashMap;
import java.util.Map;

public class ShaderProgram {
    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    private final Map<String, float[]> uniforms = new HashMap<>();

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public void setUniformf(String name, float... values) {
        uniforms.put(name, values.clone());
    }

    /** The values last set for the uniform, or null. */
    public float[] getUniform(String name) {
        float[] values = uniforms.get(name);
        return values == null ? null : values.clone();
    }
}
