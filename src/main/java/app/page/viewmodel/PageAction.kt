package app.page.viewmodel

/** The page screen's action without arguments (ActionDispatcher kind 22). */
object PageAction
