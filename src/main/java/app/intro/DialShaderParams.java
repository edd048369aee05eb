package app.intro;

/**
 * The loader parameter of the dial shader: a names its vertex shader file.
 */
public class DialShaderParams extends x0.j_2.a_2 {
}
