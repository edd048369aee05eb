package app.intro;

/**
 * The loader parameter of the line shader: a names its vertex shader file.
 */
public class LineShaderParams extends x0.j_2.a_2 {
}
