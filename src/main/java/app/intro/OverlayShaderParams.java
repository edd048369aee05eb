package app.intro;

/**
 * The loader parameter of the overlay shader: a names its vertex shader file.
 */
public class OverlayShaderParams extends x0.j_2.a_2 {
}
