/*
 * Stateless singleton callback taking a path String; invoking it has no effect.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

internal object ActivityResultNoOpCallback : (String) -> Unit {
    override fun invoke(path: String) = Unit
}
