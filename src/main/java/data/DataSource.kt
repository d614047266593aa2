package data

/** The watch-progress source a detail view model keeps (DetailsViewModel.dataSource). */
interface DataSource
