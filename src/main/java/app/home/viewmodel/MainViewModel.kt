package app.home.viewmodel

/** The main screen's view model is main.MainViewModel. */
typealias MainViewModel = main.MainViewModel
