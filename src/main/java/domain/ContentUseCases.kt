package domain

/** The role of the program guide's channel list (ContentRepositoryConsumer), as GuideViewModel takes it. */
interface ContentRepositoryUseCase
